// Plain stand-in for the AMap 3D SDK's TextureMapView (com.amap.api.maps), written for this project: the same
// empty view as the MapView stand-in, under the name the route screen binds.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
