// Stand-in for EventDelegate of EasyRecyclerView (com.jude.easyrecyclerview.adapter), which no
// registry serves. The app names it only as the event type of two EventBus subscriber methods
// (ActivityAttributeCardFriend.delete, AttributeCardFriendActivity.delete); nothing posts it.
package com.jude.easyrecyclerview.adapter;

/**
 * The type of an event that those subscribers receive. The app reads no member of it.
 */
public interface EventDelegate {
}
