// Stand-in for Umeng share's SnsPlatform (com.umeng.socialize.shareboard), written for this project: an entry
// of the share board, named by its keyword.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mKeyword;
}
