/*
 * Empty Serializable class with no fields; an instance carries only its type.
 */
package com.brivodor.brivodor.bean.my_team;

import java.io.Serializable;

public class MyTeamPromoteDataBean implements Serializable {
}
