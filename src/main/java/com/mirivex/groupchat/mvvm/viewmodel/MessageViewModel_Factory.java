/*
 * Builds MessageViewModel for Dagger. get creates the instance with the no-argument constructor,
 * then sets messageRepository through MessageViewModel_MembersInjector, so callers receive it
 * already filled. Each get makes a new view model.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

import com.mirivex.groupchat.mvvm.repository.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageViewModel_Factory implements Factory<MessageViewModel> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  public MessageViewModel_Factory(Provider<MessageRepository> messageRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public MessageViewModel get() {
    MessageViewModel instance = newInstance();
    // Must come after construction, because the repository is a field rather than a constructor
    // argument.
    MessageViewModel_MembersInjector.injectMessageRepository(instance, messageRepositoryProvider.get());
    return instance;
  }

  public static MessageViewModel_Factory create(
      Provider<MessageRepository> messageRepositoryProvider) {
    return new MessageViewModel_Factory(messageRepositoryProvider);
  }

  public static MessageViewModel newInstance() {
    return new MessageViewModel();
  }
}
