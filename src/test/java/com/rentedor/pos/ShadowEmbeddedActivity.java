/*
 * Robolectric shadow for every Activity. When the shadow's own parent is null, getParent falls
 * back to the real object's mParent field. Without this, activities hosted inside the main frame's
 * tabs would get no parent.
 */
package com.rentedor.pos;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** An activity embedded by LocalActivityManager finds its ActivityGroup through the mParent field. */
@Implements(Activity.class)
public class ShadowEmbeddedActivity extends ShadowActivity {
    @RealObject
    private Activity activity;

    @Implementation
    @Override
    protected Activity getParent() {
        Activity parent = super.getParent();
        return parent != null ? parent : ReflectionHelpers.<Activity>getField(activity, "mParent");
    }
}
