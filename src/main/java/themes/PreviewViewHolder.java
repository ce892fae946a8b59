/*
 * List row holder for a keyboard preview item: its item view is the binding's root, and the
 * binding is kept for filling in data. Factory has no members.
 */
package themes;

import androidx.recyclerview.widget.RecyclerView;

import databinding.PreviewKeyboardItemBinding;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {

    public static final class Factory {
    }

    public static final Factory factory = new Factory();

    public final PreviewKeyboardItemBinding binding;

    public PreviewViewHolder(PreviewKeyboardItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
