/*
 * An empty DialogFragment base that BaseBindingDialogFragment extends.
 */
package base;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
}
