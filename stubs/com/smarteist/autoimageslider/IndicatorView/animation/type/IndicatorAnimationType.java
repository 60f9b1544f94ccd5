package com.smarteist.autoimageslider.IndicatorView.animation.type;

/**
 * Stand-in for the AutoImageSlider library's IndicatorAnimationType: how the page indicator
 * moves to the selected dot. SLIDE slides the selected dot in from the side.
 */
public enum IndicatorAnimationType {
    SLIDE
}
