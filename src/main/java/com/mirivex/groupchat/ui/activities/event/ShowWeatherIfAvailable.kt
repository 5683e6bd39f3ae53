/*
 * Renders the forecast through showWeather only when one is given; a null forecast does nothing.
 */
package com.mirivex.groupchat.ui.activities.event

import com.mirivex.groupchat.mvp.data.WeatherForecast

internal fun EventDetailActivity.showWeatherIfAvailable(forecast: WeatherForecast?) {
    if (forecast != null) {
        showWeather(forecast)
    }
}
