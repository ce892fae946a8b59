/*
 * Shows a mixed list of keyboard previews, titles, loading rows, native ads and theme thumbnails
 * in a RecyclerView. getItemViewType maps each item's class to a layout resource ID.
 * onCreateViewHolder switches on that same ID to inflate the view and build a matching holder.
 * onBindViewHolder then binds only when both the holder and the item are of the expected pair. The
 * public items list and the onItemClickListener field are the state that callers set from outside.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import callbacks.CallbackClickListener;

import com.bumptech.glide.Glide;
import com.common.widgets.RatioImageView;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.data.model.keyboard.PreviewItem;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.widget.RatioCardView;

import databinding.PreviewKeyboardItemBinding;
import databinding.ThemePageItemBinding;

import kotlin.jvm.functions.Function1;

import holders.FallbackViewHolder;
import holders.LoadingViewHolder;
import holders.NativeAdViewHolder;
import holders.TitleViewHolder;

import java.util.ArrayList;
import java.util.Objects;

import listeners.ItemClickListener;

import kotlin.Unit;

import themes.PreviewViewHolder;
import themes.ThemePageViewHolder;

import clicks.ButtonClickListener;

/**
 * Every lookup into items uses the adapter position, so the list contents must match what
 * RecyclerView was last told about.
 */
public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read only when a thumbnail is clicked, not when the holder is built, so it can be set or
     * replaced after holders exist; while it is null, thumbnail clicks do nothing.
     */
    public Function1<? super ThemePageItem, Unit> onItemClickListener;
    /**
     * Callers fill and change this list directly; RecyclerView only sees a change after the
     * matching notify call on the adapter.
     */
    public final ArrayList<Item> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position is expected to be in the range 0 to items.size() - 1, as reported by
        // getItemCount.
        Item item = items.get(position);
        // Both the holder and the item are type-checked; if they disagree, for example after the
        // list changed without a notify, no branch matches and the holder keeps its old content.
        if (holder instanceof PreviewViewHolder && item instanceof PreviewItem) {
            PreviewViewHolder previewHolder = (PreviewViewHolder) holder;
            PreviewItem previewItem = (PreviewItem) item;
            // One callback is shared by the container and apply button listeners; apart from the
            // null check on the adapter it only returns Unit.
            Function1<Boolean, Unit> previewCallback = new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean value) {
                    Objects.requireNonNull(ItemAdapter.this);
                    return Unit.INSTANCE;
                }
            };
            if (previewItem != null) {
                // The preview view is given the item's package name before refresh, so refresh
                // draws that package's keyboard.
                previewHolder.binding.keyboardContainer.set(previewItem.getPackageName());
                previewHolder.binding.keyboardContainer.setOnClickListener(new CallbackClickListener(previewCallback, 9));
                previewHolder.binding.applyV.setOnClickListener(new ButtonClickListener(previewCallback, 4));
                previewHolder.binding.keyboardContainer.refresh();
            }
        } else if (holder instanceof TitleViewHolder && item instanceof TitleItem) {
            ((TitleViewHolder) holder).bind((TitleItem) item);
        } else if (holder instanceof ThemePageViewHolder && item instanceof ThemePageItem) {
            ThemePageViewHolder themeHolder = (ThemePageViewHolder) holder;
            ThemePageItem themeItem = (ThemePageItem) item;
            PageItem pageItem = themeItem.getPageItem();
            // A null or empty GIF URL, such as "", makes the ternary below fall back to
            // getThumbUrl.
            String thumbUrlGif = pageItem.getThumbUrlGif();
            // Prefer the animated thumbnail when the page has one
            String thumbUrl = thumbUrlGif == null || thumbUrlGif.length() == 0 ? pageItem.getThumbUrl()
                    : pageItem.getThumbUrlGif();
            // Glide loads with the holder's own context; the placeholder drawable is shown until
            // the image arrives or if loading fails.
            Glide.with(themeHolder.itemView.getContext()).load(thumbUrl)
                    .placeholder(com.ikeyboard.theme.grim.reaper.skull.love.R.drawable.promotion_theme_placeholder)
                    .into(themeHolder.binding.previewIV);
            // The listener is rebuilt on every bind, so a recycled holder always reports the item
            // now at its position.
            themeHolder.binding.previewIV.setOnClickListener(new ItemClickListener(themeHolder, themeItem, 2));
        } else if (holder instanceof NativeAdViewHolder && item instanceof NativeAdItem) {
            ((NativeAdViewHolder) holder).bind(((NativeAdItem) item).getAd());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case label is a layout resource ID returned by getItemViewType, so the two methods
        // must list the same IDs.
        switch (viewType) {
            case com.ikeyboard.theme.grim.reaper.skull.love.R.layout.more_apps_item_no_title: {
                // Wraps onItemClickListener so the holder never needs to hold the field itself or
                // check it for null.
                Function1<ThemePageItem, Unit> clickHandler = new Function1<ThemePageItem, Unit>() {
                    @Override
                    public Unit invoke(ThemePageItem themePageItem) {
                        Function1<? super ThemePageItem, Unit> listener = ItemAdapter.this.onItemClickListener;
                        if (listener != null) {
                            listener.invoke(themePageItem);
                        }
                        return Unit.INSTANCE;
                    }
                };
                View inflate = LayoutInflater.from(parent.getContext()).inflate(
                        com.ikeyboard.theme.grim.reaper.skull.love.R.layout.more_apps_item_no_title, parent, false);
                // Holds the ID being searched so the exception below can name the view that was
                // not found.
                int missingId = com.ikeyboard.theme.grim.reaper.skull.love.R.id.previewIV;
                RatioImageView previewImage = (RatioImageView) ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.grim.reaper.skull.love.R.id.previewIV);
                if (previewImage != null) {
                    return new ThemePageViewHolder(new ThemePageItemBinding((RatioCardView) inflate, previewImage), clickHandler);
                }
                // getResourceName turns the numeric ID into its full resource name for the error
                // message.
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case com.ikeyboard.theme.grim.reaper.skull.love.R.layout.title_item:
                return TitleViewHolder.factory.create(parent);
            case com.ikeyboard.theme.grim.reaper.skull.love.R.layout.loading_item:
                return LoadingViewHolder.factory.create(parent);
            case com.ikeyboard.theme.grim.reaper.skull.love.R.layout.native_ad_item:
                return NativeAdViewHolder.factory.create(parent);
            case com.ikeyboard.theme.grim.reaper.skull.love.R.layout.preview_keyboard_item: {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(
                        com.ikeyboard.theme.grim.reaper.skull.love.R.layout.preview_keyboard_item, parent, false);
                // missingId is reassigned before each lookup, so when the chain breaks it names
                // the first child that was missing.
                int missingId = com.ikeyboard.theme.grim.reaper.skull.love.R.id.KeyboardContainer;
                KeyboardPreviewView keyboardPreviewView = (KeyboardPreviewView) ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.grim.reaper.skull.love.R.id.KeyboardContainer);
                if (keyboardPreviewView != null) {
                    missingId = com.ikeyboard.theme.grim.reaper.skull.love.R.id.applyV;
                    RippleTextView rippleTextView = (RippleTextView) ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.grim.reaper.skull.love.R.id.applyV);
                    if (rippleTextView != null) {
                        missingId = com.ikeyboard.theme.grim.reaper.skull.love.R.id.keyPopupTV;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.grim.reaper.skull.love.R.id.keyPopupTV);
                        if (textView != null) {
                            missingId = com.ikeyboard.theme.grim.reaper.skull.love.R.id.keyboardBackgroundIV;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.grim.reaper.skull.love.R.id.keyboardBackgroundIV);
                            if (imageView != null) {
                                missingId = com.ikeyboard.theme.grim.reaper.skull.love.R.id.keyboardView;
                                KeyboardView keyboardView = (KeyboardView) ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.grim.reaper.skull.love.R.id.keyboardView);
                                if (keyboardView != null) {
                                    missingId = com.ikeyboard.theme.grim.reaper.skull.love.R.id.moreOptionIV;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.grim.reaper.skull.love.R.id.moreOptionIV);
                                    if (imageView2 != null) {
                                        // The root is cast here, between lookups; if the layout
                                        // root were not a ConstraintLayout this throws
                                        // ClassCastException, not the missing-view exception.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        missingId = com.ikeyboard.theme.grim.reaper.skull.love.R.id.stickerIV;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.grim.reaper.skull.love.R.id.stickerIV);
                                        if (imageView3 != null) {
                                            missingId = com.ikeyboard.theme.grim.reaper.skull.love.R.id.stripeView;
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, com.ikeyboard.theme.grim.reaper.skull.love.R.id.stripeView);
                                            if (frameLayout != null) {
                                                return new PreviewViewHolder(new PreviewKeyboardItemBinding(constraintLayout, keyboardPreviewView, rippleTextView, frameLayout));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null, because the full chain returns from
                // inside.
                String resourceName2 = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            }
        }
        // Handles every view type without a case, including the ad placeholder layout that
        // getItemViewType returns for unmatched items.
        return FallbackViewHolder.factory.create(parent);
    }

    @Override
    public int getItemCount() {
        // Defines the valid range of positions for getItemViewType and onBindViewHolder.
        return items.size();
    }

    // Each view type is the layout resource used for that kind of item
    @Override
    public int getItemViewType(int position) {
        // Same position rule as onBindViewHolder.
        Item item = items.get(position);
        // Checks run in order and the first match wins, so an object of two listed types would get
        // the earlier layout; anything unmatched gets the ad placeholder ID, which
        // onCreateViewHolder sends to FallbackViewHolder, and LoadingItem rows are created but
        // never bound.
        return item instanceof PreviewItem ? com.ikeyboard.theme.grim.reaper.skull.love.R.layout.preview_keyboard_item
                : item instanceof TitleItem ? com.ikeyboard.theme.grim.reaper.skull.love.R.layout.title_item
                : item instanceof LoadingItem ? com.ikeyboard.theme.grim.reaper.skull.love.R.layout.loading_item
                : item instanceof NativeAdItem ? com.ikeyboard.theme.grim.reaper.skull.love.R.layout.native_ad_item
                : item instanceof ThemePageItem ? com.ikeyboard.theme.grim.reaper.skull.love.R.layout.more_apps_item_no_title
                : com.ikeyboard.theme.grim.reaper.skull.love.R.layout.ad_placeholder_item;
    }
}
