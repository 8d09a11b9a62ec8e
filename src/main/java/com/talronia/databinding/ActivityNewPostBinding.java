/*
 * Declares typed handles for every view of the activity_new_post layout plus one bindable
 * ParseHelper variable, along with the static entry points that produce them. The inflate
 * overloads create a fresh view tree from the layout, and the bind overloads wrap an existing one.
 * Every overload ends in one of two calls, DataBindingUtil.inflate or ViewDataBinding.bind, both
 * keyed by the activity_new_post layout id, and the result is cast to this type. A subclass
 * supplies the views through the protected constructor and implements setParseHelper, while
 * getParseHelper reads the stored field back.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.parse.ParseHelper;
import com.talronia.views.SquareImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Subclasses hand in every view through the protected constructor, and the static methods return
 * instances typed as this class, so callers work only with this type.
 */
public abstract class ActivityNewPostBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned exactly once in the constructor, so callers read views
     * directly instead of looking them up; the NonNull annotation holds only if the subclass
     * passes a non-null view for each.
     */
    @NonNull
    public final RelativeLayout apartmentsListLayout;
    @NonNull
    public final CardView cardviewSelectApartment;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView clearImage;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView clearImageEvent;
    @NonNull
    public final RecyclerView communitiesToChooseFromRecyclerView;
    @NonNull
    public final FloatingActionButton fabAllApartments;
    @NonNull
    public final LinearLayout linearNewPostSelectAll;
    @NonNull
    public final androidx.appcompat.widget.Toolbar mNewPostToolbar;
    @NonNull
    public final RelativeLayout mNewPostToolbarLayout;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout newPostActivityAppBarLayout;
    @NonNull
    public final com.talronia.views.SquareImageView newPostActivityImage;
    @NonNull
    public final com.talronia.views.SquareImageView newPostActivityImageEvent;
    @NonNull
    public final CoordinatorLayout newPostActivityRootLayout;
    @NonNull
    public final TextView newPostCancel;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout newPostCommunitiesListCollapsingToolbarID;
    @NonNull
    public final RelativeLayout newPostSearchViewRelativeLayout;
    @NonNull
    public final Button newPostSelectAll;
    @NonNull
    public final TextView newPostToolbarDate;
    @NonNull
    public final TextView newPostToolbarDateHidden;
    @NonNull
    public final TextView newPostToolbarText;
    @NonNull
    public final TextView post;
    @NonNull
    public final EditText postBody;
    @NonNull
    public final EditText postBodyEvent;
    @NonNull
    public final RelativeLayout postBottomLayout;
    @NonNull
    public final View postBottomViewLine;
    @NonNull
    public final ImageView postCalendar;
    @NonNull
    public final ImageView postCamera;
    @NonNull
    public final SearchView postCommunitiesListSearchViewID;
    @NonNull
    public final EditText postLocation;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat postSwitch;
    @NonNull
    public final EditText postTitle;
    @NonNull
    public final EditText postUrl;
    @NonNull
    public final CardView postcardviewforimage;
    @NonNull
    public final CardView postcardviewforimageEvent;
    @NonNull
    public final ProgressBar postprogressbar;
    @NonNull
    public final View postviewline;
    @NonNull
    public final View postviewline1;
    @NonNull
    public final View postviewlineForImage;
    @NonNull
    public final View postviewlineForImageEvent;
    @NonNull
    public final View postviewlinelocation;
    @NonNull
    public final ProgressBar progressBarCommunitiesToChooseFrom;
    @NonNull
    public final RelativeLayout selectAllRootLayout;
    @NonNull
    public final TextView selectApartmentInstructionText;
    @NonNull
    public final RelativeLayout switchRelativeLayout;
    @NonNull
    public final FloatingActionButton toggleUpPostCommunitiesListFAB;
    /**
     * Bindable marks this as the layout variable; it is written only through a subclass's
     * setParseHelper and stays null until then.
     */
    @Bindable
    protected ParseHelper mParseHelper;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged, and the views that follow are assigned
     * by position. Several TextView and EditText parameters sit side by side, so a swapped
     * argument still compiles but stores the wrong view in a field.
     */
    protected ActivityNewPostBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                     RelativeLayout apartmentsListLayout, CardView cardviewSelectApartment,
                                     CircleImageView clearImage, CircleImageView clearImageEvent,
                                     RecyclerView communitiesToChooseFromRecyclerView,
                                     FloatingActionButton fabAllApartments, LinearLayout linearNewPostSelectAll,
                                     Toolbar mNewPostToolbar, RelativeLayout mNewPostToolbarLayout,
                                     AppBarLayout newPostActivityAppBarLayout, SquareImageView newPostActivityImage,
                                     SquareImageView newPostActivityImageEvent, CoordinatorLayout newPostActivityRootLayout,
                                     TextView newPostCancel, CollapsingToolbarLayout newPostCommunitiesListCollapsingToolbarID,
                                     RelativeLayout newPostSearchViewRelativeLayout, Button newPostSelectAll,
                                     TextView newPostToolbarDate, TextView newPostToolbarDateHidden,
                                     TextView newPostToolbarText, TextView post, EditText postBody,
                                     EditText postBodyEvent, RelativeLayout postBottomLayout, View postBottomViewLine,
                                     ImageView postCalendar, ImageView postCamera,
                                     SearchView postCommunitiesListSearchViewID, EditText postLocation,
                                     SwitchCompat postSwitch, EditText postTitle, EditText postUrl,
                                     CardView postcardviewforimage, CardView postcardviewforimageEvent,
                                     ProgressBar postprogressbar, View postviewline, View postviewline1,
                                     View postviewlineForImage, View postviewlineForImageEvent,
                                     View postviewlinelocation, ProgressBar progressBarCommunitiesToChooseFrom,
                                     RelativeLayout selectAllRootLayout, TextView selectApartmentInstructionText,
                                     RelativeLayout switchRelativeLayout,
                                     FloatingActionButton toggleUpPostCommunitiesListFAB) {
        super(_bindingComponent, _root, _localFieldCount);
        this.apartmentsListLayout = apartmentsListLayout;
        this.cardviewSelectApartment = cardviewSelectApartment;
        this.clearImage = clearImage;
        this.clearImageEvent = clearImageEvent;
        this.communitiesToChooseFromRecyclerView = communitiesToChooseFromRecyclerView;
        this.fabAllApartments = fabAllApartments;
        this.linearNewPostSelectAll = linearNewPostSelectAll;
        this.mNewPostToolbar = mNewPostToolbar;
        this.mNewPostToolbarLayout = mNewPostToolbarLayout;
        this.newPostActivityAppBarLayout = newPostActivityAppBarLayout;
        this.newPostActivityImage = newPostActivityImage;
        this.newPostActivityImageEvent = newPostActivityImageEvent;
        this.newPostActivityRootLayout = newPostActivityRootLayout;
        this.newPostCancel = newPostCancel;
        this.newPostCommunitiesListCollapsingToolbarID = newPostCommunitiesListCollapsingToolbarID;
        this.newPostSearchViewRelativeLayout = newPostSearchViewRelativeLayout;
        this.newPostSelectAll = newPostSelectAll;
        this.newPostToolbarDate = newPostToolbarDate;
        this.newPostToolbarDateHidden = newPostToolbarDateHidden;
        this.newPostToolbarText = newPostToolbarText;
        this.post = post;
        this.postBody = postBody;
        this.postBodyEvent = postBodyEvent;
        this.postBottomLayout = postBottomLayout;
        this.postBottomViewLine = postBottomViewLine;
        this.postCalendar = postCalendar;
        this.postCamera = postCamera;
        this.postCommunitiesListSearchViewID = postCommunitiesListSearchViewID;
        this.postLocation = postLocation;
        this.postSwitch = postSwitch;
        this.postTitle = postTitle;
        this.postUrl = postUrl;
        this.postcardviewforimage = postcardviewforimage;
        this.postcardviewforimageEvent = postcardviewforimageEvent;
        this.postprogressbar = postprogressbar;
        this.postviewline = postviewline;
        this.postviewline1 = postviewline1;
        this.postviewlineForImage = postviewlineForImage;
        this.postviewlineForImageEvent = postviewlineForImageEvent;
        this.postviewlinelocation = postviewlinelocation;
        this.progressBarCommunitiesToChooseFrom = progressBarCommunitiesToChooseFrom;
        this.selectAllRootLayout = selectAllRootLayout;
        this.selectApartmentInstructionText = selectApartmentInstructionText;
        this.switchRelativeLayout = switchRelativeLayout;
        this.toggleUpPostCommunitiesListFAB = toggleUpPostCommunitiesListFAB;
    }

    /**
     * Abstract so the subclass decides what setting the variable triggers; the subclass in this
     * document only stores the value.
     */
    public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

    @Nullable
    public ParseHelper getParseHelper() {
        return mParseHelper;
    }

    @NonNull
    public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with DataBindingUtil's default component, which
        // is null unless one was set app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument overload with the default component, which produces a tree
        // with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false gives a detached tree whose root gets no layout
        // params from a parent, so the caller must add getRoot() itself.
        return (ActivityNewPostBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.activity_new_post, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root, yet the returned binding
        // still holds the views of activity_new_post rather than those of root.
        return (ActivityNewPostBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.activity_new_post, root, attachToRoot, bindingComponent);
    }
    public static ActivityNewPostBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewPostBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells ViewDataBinding which binding to create for the existing tree; the
        // view must be the root of an activity_new_post inflation for the cast to succeed.
        return (ActivityNewPostBinding)bind(bindingComponent, view, com.talronia.R.layout.activity_new_post);
    }
}
