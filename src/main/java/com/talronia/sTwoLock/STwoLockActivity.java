/*
 * Shows a progress indicator until the apartment's name arrives. The name is looked up on an io
 * thread and handed to the main thread, which hides the progress and shows the name. The
 * subscription is kept in a CompositeDisposable that onDestroy disposes, so a late answer does not
 * reach the views of a finished screen.
 */
package com.talronia.sTwoLock;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.talronia.R;
import com.talronia.databinding.ActivitySTwoLockBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.models.CMQApartment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The S2 lock of the apartment handed over as "aptComplexValue". It names the apartment whose
 * lock it is; the apartment is read off the main thread.
 */
public class STwoLockActivity extends AppCompatActivity {

    private ActivitySTwoLockBinding binding;
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_s_two_lock);

        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.home_toolbar_color);

        binding.sTwoLockCloseID.setOnClickListener(view -> finish());

        String aptComplexValue = getIntent().getStringExtra("aptComplexValue");
        compositeDisposable = new CompositeDisposable();
        // RxJava 2's fromCallable signals an error when the callable returns null. For example,
        // when the apartment can't be read and the extra is missing, the error path runs instead
        // of the name path.
        compositeDisposable.add(Observable.fromCallable(() -> apartmentName(aptComplexValue))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(name -> {
                    // The progress is hidden on both paths. On error the name view keeps whatever
                    // the layout gave it.
                    binding.sTwoLockProgressID.setVisibility(View.GONE);
                    binding.sTwoLockApartmentNameID.setText(name);
                }, throwable -> binding.sTwoLockProgressID.setVisibility(View.GONE)));
    }

    /**
     * The apartment's name, or its id when it can't be read.
     */
    private String apartmentName(String aptComplexValue) {
        CMQApartment apartment = GeneralHelper.getApartmentComplex(new String[]{aptComplexValue});
        // A null apartment falls back to the raw id, but a read apartment whose name is null still
        // yields null.
        return apartment == null ? aptComplexValue : apartment.name;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing ends the subscription, so the name callback cannot fire after this point.
        compositeDisposable.dispose();
    }
}
