/*
 * Supplies MessageListViewModel objects for Dagger by passing a MessageListRepository from the
 * provider to the constructor. The factory holds only the provider, so it can be created before
 * any repository exists. The repository is first requested when get runs.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

import com.mirivex.groupchat.mvvm.repository.MessageListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageListViewModel_Factory implements Factory<MessageListViewModel> {
  private final Provider<MessageListRepository> messageListRepositoryProvider;

  public MessageListViewModel_Factory(
      Provider<MessageListRepository> messageListRepositoryProvider) {
    this.messageListRepositoryProvider = messageListRepositoryProvider;
  }

  @Override
  public MessageListViewModel get() {
    return newInstance(messageListRepositoryProvider.get());
  }

  public static MessageListViewModel_Factory create(
      Provider<MessageListRepository> messageListRepositoryProvider) {
    return new MessageListViewModel_Factory(messageListRepositoryProvider);
  }

  public static MessageListViewModel newInstance(
      MessageListRepository messageListRepository) {
    // Callers that do not go through the provider use this to supply the repository directly.
    return new MessageListViewModel(messageListRepository);
  }
}
