/*
 * Shows an image slider that cycles on its own through four fixed banner drawables; the screen
 * holds no card data and makes no network call.
 */
package com.pelnevio.krecharge.activity.credit_card;

import android.os.Bundle;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.adapters.SliderAdapter;
import com.pelnevio.krecharge.base.BaseActivity;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;

public class AddCreditCardActivity extends BaseActivity {
    SliderView imageSlider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_credit_card);
        initViews();
    }

    private void initViews() {
        imageSlider = findViewById(R.id.imageSlider);

        // The slider takes drawable resource ids and shows them in the order they are added here.
        ArrayList<Integer> offerList = new ArrayList<>();
        offerList.add(R.drawable.banner1);
        offerList.add(R.drawable.banner2);
        offerList.add(R.drawable.banner3);
        offerList.add(R.drawable.banner4);

        SliderAdapter sliderAdapter = new SliderAdapter(getApplicationContext(), offerList);
        imageSlider.setSliderAdapter(sliderAdapter);
        imageSlider.setIndicatorAnimation(IndicatorAnimationType.SLIDE); //set indicator animation
        imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        // Cycling starts once the adapter and both animations are in place.
        imageSlider.startAutoCycle();
    }
}
