/*
 * Shows a download's progress in a dialog. Its view model comes from the hosting activity's store,
 * so it renders the same state the page's download code writes. createBinding inflates the layout
 * and checks that every required child exists. initViews sets the views to zero percent with the
 * action button hidden. initObservers then subscribes to the view model's progress, result and
 * state streams and wires the action button and the ad slot. Pressing the action posts a fragment
 * result to the caller and closes the dialog.
 */
package download;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ads.AdManager;

import base.BaseBindingDialogFragment;
import base.BaseDialogFragment;

import com.ikeyboard.theme.grim.reaper.skull.love.R;

import common.ClickDelegate;
import common.EventObserver;
import common.LiveDataObserver;

import download.DownloadProgressBinding;

import handlers.ClickHandler;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import clicks.FunctionClickListener;

import util.ViewUtils;

public final class DownloadProgressDialog extends BaseBindingDialogFragment {

    public static final Companion Companion = new Companion();
    /**
     * Created lazily: nothing is built until getViewModel() first reads the value. It lives in
     * the page's store, so the dialog shares it with the page.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy( this, Reflection.getOrCreateKotlinClass( DownloadViewModel.class ),
            () -> requireActivity().getViewModelStore(),
            () -> requireActivity().getDefaultViewModelProviderFactory() );

    @Override
    public final ViewBinding createBinding(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup
    ) {
        Intrinsics.checkNotNullParameter( layoutInflater, "inflater" );
        // Inflated with attachToRoot false, so the parent only supplies layout parameters and the
        // root is not attached here.
        View inflate = getLayoutInflater().inflate( R.layout.download_progress_dialog_fragment, viewGroup, false );
        // id_ always holds the id being looked up, so the exception below names the first view
        // that was not found. For example, if adContainer is found but ivDownloadComplete is not,
        // the message names ivDownloadComplete.
        int id_ = R.id.adContainer;
                FrameLayout frameLayout = ViewBindings.findChildViewById( inflate, R.id.adContainer );
                if ( frameLayout != null ) {
                    id_ = R.id.ivDownloadComplete;
                    AppCompatImageView appCompatImageView = ViewBindings.findChildViewById( inflate, R.id.ivDownloadComplete );
                    if ( appCompatImageView != null ) {
                        id_ = R.id.loadingBar;
                        ProgressBar progressBar = ViewBindings.findChildViewById( inflate, R.id.loadingBar );
                        if ( progressBar != null ) {
                            id_ = R.id.pbDownloadPercent;
                            ProgressBar progressBar2 = ViewBindings.findChildViewById( inflate, R.id.pbDownloadPercent );
                            if ( progressBar2 != null ) {
                                id_ = R.id.tvAction;
                                AppCompatTextView appCompatTextView = ViewBindings.findChildViewById( inflate, R.id.tvAction );
                                if ( appCompatTextView != null ) {
                                    id_ = R.id.tvDownloadPercent;
                                    AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById( inflate, R.id.tvDownloadPercent );
                                    if ( appCompatTextView2 != null ) {
                                        id_ = R.id.viewBlocking;
                                        View viewBlocking = ViewBindings.findChildViewById( inflate, R.id.viewBlocking );
                                        if ( viewBlocking != null ) {
                                            // Reached only when all seven children were found. The
                                            // root must be a LinearLayout or this cast throws
                                            // ClassCastException.
                                            return new DownloadProgressBinding(
                                                    (LinearLayout) inflate,
                                                    frameLayout,
                                                    appCompatImageView,
                                                    progressBar,
                                                    progressBar2,
                                                    appCompatTextView,
                                                    appCompatTextView2,
                                                    viewBlocking
                                            );
                                        }

                                    }

                                }

                            }

                        }

                    }

                }

        // Any missing child ends here, and getResourceName turns the stored id into a readable
        // resource name for the message.
        throw new NullPointerException( "Missing required view with ID: ".concat( inflate.getResources().getResourceName( id_ ) ) );
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void initObservers( ) {
        // All three observers are bound to the view's lifecycle, so they stop receiving updates
        // once the dialog's view is destroyed. Each observer is given this dialog when it is
        // created.
        getViewModel().downloadProgress.observe( getViewLifecycleOwner(), new ClickDelegate( this, 8 ) );
        getViewModel().downloadResult.observe( getViewLifecycleOwner(), new LiveDataObserver( this, 7 ) );
        getViewModel().downloadState.observe( getViewLifecycleOwner(), new EventObserver( this, 8 ) );
                // The cast relies on binding holding the DownloadProgressBinding that
                // createBinding returned.
                AppCompatTextView tvAction = ( (DownloadProgressBinding) binding ).tvAction;

                // One-argument function object used as the action button's click handler, and
                // super(1) declares that arity.
                final class DismissOnClick extends Lambda implements Function1 {

                    @Override
                    public final Object invoke( Object view ) {
                        // The argument is the clicked view. It is only null-checked, because the
                        // handler acts on the dialog, not on the view.
                        Intrinsics.checkNotNullParameter( (View) view, "it" );
                        BaseDialogFragment dismissTarget = DownloadProgressDialog.this;
                        // Tell the caller to apply the theme, then close
                        FragmentKt.setFragmentResult( dismissTarget, "request_code_download",
                                BundleKt.bundleOf( new Pair<>( "result_code_result", "apply_theme" ) ) );
                        dismissTarget.dismiss();
                        return Unit.INSTANCE;
                    }

                    public DismissOnClick() {
                        super( 1 );
                    }

                }

                tvAction.setOnClickListener( new FunctionClickListener( new DismissOnClick() ) );
                FrameLayout frameLayout = ( (DownloadProgressBinding) binding ).adContainer;
                FragmentActivity requireActivity = requireActivity();
                AdManager adManager = AdManager.INSTANCE;
                // The same "native5" placement key is used for both calls, and showAd runs for
                // this container before loadAd is called for that key.
                adManager.showAd( frameLayout,"native5", null, requireActivity );
                adManager.loadAd( requireActivity,"native5", null );
    }

    @Override
    public final void initViews( ) {
        // Starting state: the completion icon and action button are hidden, the loading bar and
        // percent views are shown, and the readout is reset to 0 and "0%". The blocking overlay
        // gets its click handler last.
        ViewUtils.hide( ( (DownloadProgressBinding) binding ).ivDownloadComplete );
        ViewUtils.show( ( (DownloadProgressBinding) binding ).loadingBar );
        ViewUtils.hide( ( (DownloadProgressBinding) binding ).tvAction );
        ( (DownloadProgressBinding) binding ).pbDownloadPercent.setProgress( 0 );
        ( (DownloadProgressBinding) binding ).tvDownloadPercent.setText( "0%" );
        ViewUtils.show( ( (DownloadProgressBinding) binding ).pbDownloadPercent );
        ViewUtils.show( ( (DownloadProgressBinding) binding ).tvDownloadPercent );
        ( (DownloadProgressBinding) binding ).viewBlocking.setOnClickListener( new ClickHandler( this, 7 ) );
    }

    /**
     * The first read of the lazy value creates or fetches the activity-scoped DownloadViewModel,
     * so the fragment must be attached to an activity. Later calls return the same instance.
     */
    public final DownloadViewModel getViewModel( ) {
        return (DownloadViewModel) viewModel.getValue();
    }

    /**
     * Empty holder for static members, reached through the Companion field.
     */
    public static final class Companion {
    }
}
