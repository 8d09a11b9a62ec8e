/*
 * Lists message items in a RecyclerView and, for package-pickup notices, lets the user choose
 * between delivery and picking the package up. getItemViewType sorts each item by the active
 * apartment's delivery flag, a fixed content phrase, the package-notice flag and the delivery
 * status. onCreateViewHolder sets the first visibility of the delivery widgets for that type, and
 * onBindViewHolder applies it again on every bind from the item's selected flag and delivery
 * status. Button taps update the row, flip the item's selected flag and pass the change to
 * MessageHelper. Binding the last position asks the hosting context, which must implement
 * OnLoadMoreDataListener, for more data.
 */
package com.talronia.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.BR;
import com.talronia.R;
import com.talronia.databinding.ListItemNewMessageBinding;
import com.talronia.databinding.NewPackageDeliveryConfirmationAlertBinding;
import com.talronia.helpers.MessageHelper;
import com.talronia.individual_apartment.general_user.NewMessageDetailActivity;
import com.talronia.models.NewCMQMessageItem;
import com.talronia.parse.ParseHelper;
import com.parse.ParseFile;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class NewMessageAdapter extends RecyclerView.Adapter<NewMessageAdapter.BindingHolder> {

    /**
     * The caller's list itself is kept, not a copy, so remove() also shrinks the list the caller
     * holds.
     */
    private List<NewCMQMessageItem> messageItemList;

    /**
     * One-element recipient array, filled from ParseHelper.getObjectId() once when the adapter is
     * built; every MessageHelper call gets this same array.
     */
    private String[] recipients = {ParseHelper.getObjectId()};

    private MessageHelper messageHelper;

    private Context context;

    /**
     * An item's content must contain this phrase before getItemViewType treats it as a package
     * notice with delivery options.
     */
    private static final String MESSAGE_CONTENT_VALUE = "You have a package to pick up at the office. Your pin code is";

    /**
     * Holds the dialog most recently opened by any row; the Cancel listener in each dialog
     * dismisses through this field.
     */
    private AlertDialog dialog;

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; only the fact
     * that they differ matters.
     */
    private static final int PACKAGE_DELIVERY_OPTION = 21;
    private static final int OTHER_OPTION = 31;
    private static final int PACKAGE_DELIVERY_NO = 41;
    private static final int PACKAGE_DELIVERY_YES = 51;

    /**
     * The context must implement OnLoadMoreDataListener, because loadMoreData casts it when the
     * last row is bound; any other context throws ClassCastException at that point.
     */
    public NewMessageAdapter(List<NewCMQMessageItem> messageItemList, Context context) {
        this.messageItemList = messageItemList;
        messageHelper = new MessageHelper();
        this.context = context;
    }

    @NonNull
    @Override
    public NewMessageAdapter.BindingHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The row is inflated without attaching it to the parent, since RecyclerView attaches rows
        // itself.
        ListItemNewMessageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_item_new_message, viewGroup, false);

        // This only sets the first state: onBindViewHolder sets the buttons and label again on
        // each bind. The NO and YES types get the same setup here; their label text is set only in
        // onBindViewHolder.
        if (viewType == PACKAGE_DELIVERY_OPTION) {
            binding.newMessagePackageDeliveryOptionCardView.setVisibility(View.VISIBLE);
        } else if (viewType == PACKAGE_DELIVERY_NO) {
            binding.newMessagePackageDeliveryOptionCardView.setVisibility(View.VISIBLE);
            binding.newMessageNotifDeliverNOID.setVisibility(View.GONE);
            binding.newMessageNotifDeliverYESID.setVisibility(View.GONE);
            binding.pickingUPPackageID.setVisibility(View.VISIBLE);

        } else if (viewType == PACKAGE_DELIVERY_YES) {
            binding.newMessagePackageDeliveryOptionCardView.setVisibility(View.VISIBLE);
            binding.newMessageNotifDeliverNOID.setVisibility(View.GONE);
            binding.newMessageNotifDeliverYESID.setVisibility(View.GONE);
            binding.pickingUPPackageID.setVisibility(View.VISIBLE);
        } else {
            try {
                binding.newMessagePackageDeliveryOptionCardView.setVisibility(View.GONE);
                binding.newMessageNotifDeliverNOID.setVisibility(View.GONE);
                binding.newMessageNotifDeliverYESID.setVisibility(View.GONE);
                binding.pickingUPPackageID.setVisibility(View.GONE);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        return new NewMessageAdapter.BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final NewMessageAdapter.BindingHolder holder, int position) {
        final NewCMQMessageItem item = messageItemList.get(position);

        final ListItemNewMessageBinding mitemBinding = holder.getBinding();

        // Sets the binding variable, so getNewCMQMessageItem() below returns this item.
        mitemBinding.setVariable(BR.newCMQMessageItem, item);

        // The selected flag is set by the button handlers below: true shows the status label in
        // place of the yes/no buttons, false shows the buttons again.
        if (messageItemList.get(holder.getAdapterPosition()).isSelected()) {
            mitemBinding.newMessageNotifDeliverYESID.setVisibility(View.GONE);
            mitemBinding.newMessageNotifDeliverNOID.setVisibility(View.GONE);
            mitemBinding.pickingUPPackageID.setVisibility(View.VISIBLE);
        } else {
            try {
                mitemBinding.newMessageNotifDeliverYESID.setVisibility(View.VISIBLE);
                mitemBinding.newMessageNotifDeliverNOID.setVisibility(View.VISIBLE);
                mitemBinding.pickingUPPackageID.setVisibility(View.GONE);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        // The delivery status overrides the selected flag. "no" shows the pickup label and "yes"
        // shows a disabled "Delivery pending!" label that cannot be tapped to reset. Any other
        // status, such as "no decision", keeps the result of the selected-flag check above.
        if (mitemBinding.getNewCMQMessageItem().getDeliveryStatus().equalsIgnoreCase("no")) {
            mitemBinding.newMessageNotifDeliverNOID.setVisibility(View.GONE);
            mitemBinding.newMessageNotifDeliverYESID.setVisibility(View.GONE);
            mitemBinding.pickingUPPackageID.setVisibility(View.VISIBLE);
            mitemBinding.pickingUPPackageID.setText("Picking up by myself!");
        }

        if (mitemBinding.getNewCMQMessageItem().getDeliveryStatus().equalsIgnoreCase("yes")) {
            mitemBinding.newMessageNotifDeliverNOID.setVisibility(View.GONE);
            mitemBinding.newMessageNotifDeliverYESID.setVisibility(View.GONE);
            mitemBinding.pickingUPPackageID.setVisibility(View.VISIBLE);
            mitemBinding.pickingUPPackageID.setText("Delivery pending!");
            mitemBinding.pickingUPPackageID.setEnabled(false);
        }

        // Creating a ParseFile to hold individual user's photos
        ParseFile userPhotos;

        // A missing photo is replaced by a placeholder file with the marker name, so the single
        // name test below covers both null and the placeholder.
        if (mitemBinding.getNewCMQMessageItem().getUserPhotos() != null) {
            userPhotos = mitemBinding.getNewCMQMessageItem().getUserPhotos();
        } else {
            userPhotos = new ParseFile(new File("nomessagephoto.png"));
        }

        try {
            // A real photo is loaded from its URL, cropped to fill the image view; otherwise the
            // gray person drawable is shown.
            if (!userPhotos.getName().equalsIgnoreCase("nomessagephoto.png")) {
                Picasso
                        .with(mitemBinding.getRoot().getContext())
                        .load(userPhotos.getUrl())
                        .centerCrop()
                        .fit()
                        .into(mitemBinding.newIvUserPhoto);

            } else {
                Picasso
                        .with(mitemBinding.getRoot().getContext())
                        .load(R.drawable.ic_person_gray)
                        .into(mitemBinding.newIvUserPhoto);
            }
        } catch (NullPointerException npe1) {
            npe1.printStackTrace();
            Log.e("npeError0", npe1.getMessage());
        }

        // Opens NewMessageDetailActivity with a shared-element transition on the user photo. The
        // row's context is cast to Activity, so the list must be hosted by an Activity.
        mitemBinding.messageCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Pair[] pairs = new Pair[1];

                pairs[0] = new Pair<View, String>(mitemBinding.newIvUserPhoto, "new_iv_userPhoto_transition");

                Intent intent = new Intent(mitemBinding.getRoot().getContext(), NewMessageDetailActivity.class);

                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) mitemBinding.getRoot().getContext(),
                        pairs);

                // Extra keys read by the detail screen; the photo extras carry the text "no user
                // photo" or "no msg photo" when there is no file.
                intent.putExtra("msgd_toolbar", "Message");
                intent.putExtra("msgd_userWhoPosted", mitemBinding.getNewCMQMessageItem().getPoster());
                intent.putExtra("msgd_msgtitle", mitemBinding.getNewCMQMessageItem().getTitle());
                intent.putExtra("msgd_msgcontent", mitemBinding.getNewCMQMessageItem().getContent());
                intent.putExtra("msgd_createdDate", mitemBinding.getNewCMQMessageItem().getDisplayDate());

                // Pass the user photo URL only if the user has uploaded a photo

                ParseFile clickedUserPhotos;

                // Same placeholder test as during binding, run again at click time on the item
                // bound to this row.
                if (mitemBinding.getNewCMQMessageItem().getUserPhotos() != null) {
                    clickedUserPhotos = mitemBinding.getNewCMQMessageItem().getUserPhotos();
                } else {
                    clickedUserPhotos = new ParseFile(new File("nomessagephoto.png"));
                }

                if (!clickedUserPhotos.getName().equalsIgnoreCase("nomessagephoto.png")) {
                    intent.putExtra("msgd_userPhoto", clickedUserPhotos.getUrl());
                } else {
                    intent.putExtra("msgd_userPhoto", "no user photo");
                }

                ParseFile image;

                if (mitemBinding.getNewCMQMessageItem().getImage() != null) {
                    image = mitemBinding.getNewCMQMessageItem().getImage();
                } else {
                    image = new ParseFile(new File("nomessagephoto.png"));
                }

                if (!image.getName().equalsIgnoreCase("nomessagephoto.png")) {
                    intent.putExtra("msgd_msgPhoto", image.getUrl());
                    // The file object is passed under its own key as well as by URL.
                    intent.putExtra("msgd_msgPhotoWidthHeightInPixelFile", image);
                } else {
                    intent.putExtra("msgd_msgPhoto", "no msg photo");
                }

                mitemBinding.getRoot().getContext().startActivity(intent, options.toBundle());
            }
        });

        // Set up on-click listeners for buttons from package delivery custom view

        try {
            // Yes opens a confirmation dialog; the row changes only when the user taps Cancel or
            // Proceed in it.
            mitemBinding.newMessageNotifDeliverYESID.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The price is read at tap time; an empty string leaves the layout's own cost
                    // text in place.
                    String deliveryPrice = ParseHelper.getActiveApartment().deliveryPrice;

                    // Creating a new alert
                    AlertDialog.Builder builder = new AlertDialog.Builder(mitemBinding.getRoot().getContext(), R.style.AlertDialogTheme);
                    final NewPackageDeliveryConfirmationAlertBinding pdc_binding = DataBindingUtil.inflate(
                            LayoutInflater.from(mitemBinding.getRoot().getContext()), R.layout.new_package_delivery_confirmation_alert,
                            null, false);

                    // Set delivery price dynamically
                    if (!deliveryPrice.equalsIgnoreCase("")) {
                        pdc_binding.newCostTextID.setText("Confirm delivery to apartment.\nThis will cost $" + deliveryPrice + ".");
                    }

                    builder.setView(pdc_binding.getRoot());

                    dialog = builder.create();
                    dialog.show();

                    // Cancel in the dialog counts as choosing pickup: it dismisses the dialog and
                    // does the same work as the No button.
                    pdc_binding.newCancelDeliveryID.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            mitemBinding.newMessageNotifDeliverYESID.setVisibility(View.GONE);
                            mitemBinding.newMessageNotifDeliverNOID.setVisibility(View.GONE);
                            mitemBinding.pickingUPPackageID.setVisibility(View.VISIBLE);
                            mitemBinding.getNewCMQMessageItem().setSelected(true);

                            messageHelper.pickingUpPackage(
                                    recipients,
                                    mitemBinding.getNewCMQMessageItem().getContent(),
                                    mitemBinding.pickingUPPackageID
                            );
                        }
                    });

                    // Proceed does not dismiss the dialog here; the dialog and its views go to
                    // yesToPackageDelivery together with the row's label.
                    pdc_binding.newProceedDeliveryID.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mitemBinding.newMessageNotifDeliverYESID.setVisibility(View.GONE);
                            mitemBinding.newMessageNotifDeliverNOID.setVisibility(View.GONE);
                            mitemBinding.pickingUPPackageID.setVisibility(View.VISIBLE);
                            mitemBinding.getNewCMQMessageItem().setSelected(true);
                            messageHelper.yesToPackageDelivery(recipients, mitemBinding.getNewCMQMessageItem().getContent(),
                                    pdc_binding.packageDeliveryTitle, pdc_binding.newCostTextID,
                                    pdc_binding.newCancelDeliveryID, pdc_binding.newProceedDeliveryID, pdc_binding.tickAnimationView,
                                    mitemBinding.pickingUPPackageID, dialog);

                        }
                    });

                }
            });

            // No skips the dialog and records pickup directly.
            mitemBinding.newMessageNotifDeliverNOID.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mitemBinding.newMessageNotifDeliverYESID.setVisibility(View.GONE);
                    mitemBinding.newMessageNotifDeliverNOID.setVisibility(View.GONE);
                    mitemBinding.pickingUPPackageID.setVisibility(View.VISIBLE);
                    mitemBinding.getNewCMQMessageItem().setSelected(true);

                    messageHelper.pickingUpPackage(
                            recipients,
                            mitemBinding.getNewCMQMessageItem().getContent(),
                            mitemBinding.pickingUPPackageID
                    );
                }
            });

            // Tapping the label undoes a choice: the buttons return, the selected flag clears and
            // the reset goes to MessageHelper. For status "yes" the label is disabled during
            // binding, so this path is closed.
            mitemBinding.pickingUPPackageID.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mitemBinding.newMessageNotifDeliverYESID.setVisibility(View.VISIBLE);
                    mitemBinding.newMessageNotifDeliverNOID.setVisibility(View.VISIBLE);
                    mitemBinding.pickingUPPackageID.setVisibility(View.GONE);
                    mitemBinding.getNewCMQMessageItem().setSelected(false);

                    messageHelper.resetPackageDelivery(
                            recipients,
                            mitemBinding.getNewCMQMessageItem().getContent(),
                            mitemBinding.pickingUPPackageID
                    );
                }
            });

            // Applies pending binding changes now, so the row shows this item before it is drawn.
            mitemBinding.executePendingBindings();
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }

        // Whether reached the end
        if (reachedEndOfList(position)) {
            // Binding the last row, for example position 9 of 10, triggers the load-more request.
            loadMoreData(position);
        }
    }

    @Override
    public int getItemCount() {
        return messageItemList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Example: package delivery is on, the content contains the phrase, isPackageNoti is true
        // and the status is "No Decision", which gives PACKAGE_DELIVERY_OPTION because the test
        // ignores case. A status such as "pending" falls through to OTHER_OPTION.
        if (ParseHelper.getActiveApartment().hasPackageDelivery) {
            if (messageItemList.get(position).getContent().contains(MESSAGE_CONTENT_VALUE) &&
                    messageItemList.get(position).isPackageNoti() &&
                    messageItemList.get(position).getDeliveryStatus().equalsIgnoreCase("no decision")) {
                return PACKAGE_DELIVERY_OPTION;
            } else if (messageItemList.get(position).getContent().contains(MESSAGE_CONTENT_VALUE) &&
                    messageItemList.get(position).isPackageNoti() &&
                    messageItemList.get(position).getDeliveryStatus().equalsIgnoreCase("no")) {
                return PACKAGE_DELIVERY_NO;
            } else if (messageItemList.get(position).getContent().contains(MESSAGE_CONTENT_VALUE) &&
                    messageItemList.get(position).isPackageNoti() &&
                    messageItemList.get(position).getDeliveryStatus().equalsIgnoreCase("yes")) {
                return PACKAGE_DELIVERY_YES;
            } else {
                return OTHER_OPTION;
            }
        } else {
            return OTHER_OPTION;
        }
    }

    private boolean reachedEndOfList(int position) {

        // True only for the final index, for example 9 when the list holds 10 items; an empty list
        // binds no rows, so this is never checked.
        return position == messageItemList.size() - 1;
    }

    /**
     * Implemented by the hosting context; the int it returns is not used by this adapter.
     */
    public interface OnLoadMoreDataListener {

        int onLoadMoreData(int position);
    }

    /**
     * Set again from the context on each loadMoreData call.
     */
    public OnLoadMoreDataListener onLoadMoreDataListener;

    public class BindingHolder extends RecyclerView.ViewHolder {

        private ListItemNewMessageBinding binding;

        public BindingHolder(ListItemNewMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ListItemNewMessageBinding getBinding() {
            return binding;
        }
    }

    public void loadMoreData(int position) {

        // The cast is repeated on each call, so it fails at the first end-of-list bind if the
        // context lacks the interface.
        onLoadMoreDataListener = (OnLoadMoreDataListener) context;
        onLoadMoreDataListener.onLoadMoreData(position);
    }

    public void remove(NewCMQMessageItem item) {

        // indexOf finds the item through equals; for an item not in the list it returns -1, and
        // List.remove(-1) throws IndexOutOfBoundsException.
        int position = messageItemList.indexOf(item);
        messageItemList.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows from the removed position onward, so their positions and the
        // end-of-list check are refreshed.
        notifyItemRangeChanged(position, messageItemList.size());
    }


}
