/*
 * Abstract tab node with a name and a list of child tabs of the same family.
 */
package com.brivodor.brivodor.widget.poptab;

import java.util.List;

public abstract class BaseFilterTabBean<T extends BaseFilterTabBean> {

    public abstract List<T> getTabs();

    public abstract String getTab_name();

    public abstract void setTabs(List<T> tabs);

    public abstract void setTab_name(String tab_name);

}
