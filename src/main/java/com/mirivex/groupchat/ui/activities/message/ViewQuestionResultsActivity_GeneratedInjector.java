/*
 * Lets a Dagger component inject dependencies into a ViewQuestionResultsActivity instance.
 */
package com.mirivex.groupchat.ui.activities.message;

public interface ViewQuestionResultsActivity_GeneratedInjector {
  void injectViewQuestionResultsActivity(ViewQuestionResultsActivity viewQuestionResultsActivity);
}
