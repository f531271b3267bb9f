// Stand-in for the outside library com.digipolitan.libraries (ui): the library's TextView, used from layouts.
package com.digipolitan.libraries.ui.component.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DGTextView extends TextView {

    public DGTextView(Context aContext) {
        super(aContext);
    }

    public DGTextView(Context aContext, AttributeSet anAttributes) {
        super(aContext, anAttributes);
    }

    public DGTextView(Context aContext, AttributeSet anAttributes, int aDefaultStyle) {
        super(aContext, anAttributes, aDefaultStyle);
    }
}
