// Stand-in for Material's FloatingActionButton (com.google.android.material.floatingactionbutton): a plain Button, so the layout can give it a word in place of its icon.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FloatingActionButton extends Button {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
