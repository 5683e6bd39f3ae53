package com.mirivex.groupchat.ui.activities.event

/**
 * The colour resources of the four result buttons of the event form: for win, loss, tie and place,
 * the colour of the letter and of the word.
 */
data class EightColors(
    val winText: Int,
    val winTextColor: Int,
    val lossText: Int,
    val lossTextColor: Int,
    val tieText: Int,
    val tieTextColor: Int,
    val placeText: Int,
    val placeTextColor: Int
)
