package com.selnerel.mysure11;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAdapterView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric's own spinner shadow calls the selection listener at once with no view; a phone
 * calls it after the next layout with the selected view. This shadow keeps the phone's way.
 */
@Implements(AbsSpinner.class)
public class ShadowSpinnerSelection extends ShadowAdapterView {
    @RealObject
    AbsSpinner spinner;

    @Implementation
    protected void setSelection(int position) {
        // @Direct calls AbsSpinner's own setSelection past this shadow, so the selection goes
        // through the real layout path.
        reflector(AbsSpinnerReflector.class, spinner).setSelection(position);
    }

    @ForType(AbsSpinner.class)
    interface AbsSpinnerReflector {
        @Direct
        void setSelection(int position);
    }
}
