package com.brivodor.brivodor.widget.poptab;

/** Asked by a category page to collapse its host's top bar when the filter list needs the room. */
public interface RefreshView {
    void refresh();
}
