/*
 * List row holder for a theme page item. It keeps the row binding and a Kotlin click handler that
 * takes the item, but it neither calls the handler nor binds data itself, and Factory has no
 * members.
 */
package themes;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.ThemePageItem;

import databinding.ThemePageItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThemePageViewHolder extends RecyclerView.ViewHolder {

    public static final class Factory {
    }

    public static final Factory factory = new Factory();

    public final ThemePageItemBinding binding;

    public final Function1<ThemePageItem, Unit> clickHandler;

    public ThemePageViewHolder(ThemePageItemBinding binding, Function1<ThemePageItem, Unit> clickHandler) {
        super(binding.getRoot());
        this.binding = binding;
        this.clickHandler = clickHandler;
    }
}
