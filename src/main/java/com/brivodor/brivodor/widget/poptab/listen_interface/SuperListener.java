/*
 * Empty marker type that listener interfaces such as OnSingleItemClickListener extend.
 */
package com.brivodor.brivodor.widget.poptab.listen_interface;

public interface SuperListener {
}
