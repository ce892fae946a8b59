package xi;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.Multiple;

import java.util.List;

public final class TryoutViewModel extends ViewModel {

    public final MutableLiveData<List<Multiple>> items = new MutableLiveData<>();

    /** True once the keyboard is set up: the tried theme is applied. */
    public final MutableLiveData<Boolean> keyboardEvent = new MutableLiveData<>();

    /** True when the try field should come up. */
    public final MutableLiveData<Boolean> previewEvent = new MutableLiveData<>();

    public final MutableLiveData<Boolean> initEvent = new MutableLiveData<>();

    public final MutableLiveData<Boolean> themeApplied = new MutableLiveData<>();
}
