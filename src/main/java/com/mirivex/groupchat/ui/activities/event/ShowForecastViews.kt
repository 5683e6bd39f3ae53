/*
 * Shows or hides the forecast block and its divider depending on whether a forecast exists; when
 * one exists, fills it through showWeather and sends its clicks to the activity.
 */
package com.mirivex.groupchat.ui.activities.event

import android.view.View
import com.mirivex.groupchat.mvp.data.WeatherForecast
import com.zalledor.app.databinding.GroupchatEventDetailBinding

internal fun EventDetailActivity.showForecastViews(
    forecast: WeatherForecast?,
    binding: GroupchatEventDetailBinding,
) {
    if (forecast != null) {
        showWeather(forecast)
        binding.layoutForecast.visibility = View.VISIBLE
        binding.viewForecastDivider.visibility = View.VISIBLE
        binding.layoutForecast.setOnClickListener(this)
    } else {
        binding.layoutForecast.visibility = View.GONE
        binding.viewForecastDivider.visibility = View.GONE
    }
}
