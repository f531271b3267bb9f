// Stand-in for the outside library com.digipolitan.libraries (ui): the library's ImageView, used from layouts.
package com.digipolitan.libraries.ui.component.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DGImageView extends ImageView {

    public DGImageView(Context aContext) {
        super(aContext);
    }

    public DGImageView(Context aContext, AttributeSet anAttributes) {
        super(aContext, anAttributes);
    }

    public DGImageView(Context aContext, AttributeSet anAttributes, int aDefaultStyle) {
        super(aContext, anAttributes, aDefaultStyle);
    }
}
