package xi;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Starts the try-out screen's list: its rows go to the adapter as the view model sets them.
 */
public final class TryoutInitTask implements Function2<Object, Object, Object> {

    public final TryoutKeyboardActivity activity;

    public TryoutInitTask(TryoutKeyboardActivity activity, Continuation<?> continuation) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        TryoutViewModel viewModel = activity.getViewModel();
        viewModel.items.observe(activity, activity.adapter::setItems);
        viewModel.initEvent.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
