package androidx.appcompat.graphics.drawable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class a_2 {

    /** A result nobody needs: registerForActivityResult(...) {}. */
    public static final ActivityResultCallback<ActivityResult> a = result -> {
    };
}
