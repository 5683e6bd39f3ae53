package com.mirivex.groupchat.mvvm.viewmodel;

import com.mirivex.groupchat.mvvm.repository.MessageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MessageViewModel is assumed to have a no-argument constructor and a non-private messageRepository
 * field (a Kotlin lateinit var), like the other view models filled after construction.
 */
public final class MessageViewModel_MembersInjector implements MembersInjector<MessageViewModel> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  public MessageViewModel_MembersInjector(
      Provider<MessageRepository> messageRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  public static MembersInjector<MessageViewModel> create(
      Provider<MessageRepository> messageRepositoryProvider) {
    return new MessageViewModel_MembersInjector(messageRepositoryProvider);
  }

  @Override
  public void injectMembers(MessageViewModel instance) {
    injectMessageRepository(instance, messageRepositoryProvider.get());
  }

  public static void injectMessageRepository(MessageViewModel instance, MessageRepository messageRepository) {
    instance.messageRepository = messageRepository;
  }
}
