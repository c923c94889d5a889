package com.welvatia.base.callback;

import com.welvatia.base.model.EventModel;

/**
 * Contract for EventBus subscribers: a flag for whether to subscribe, register and unregister
 * calls, and one EventModel handler for each delivery thread.
 */
public interface IEventBus {
	public boolean isEventBus();
	public void onEvent(EventModel evt);
	public void onEventAsync(EventModel evt);
	public void onEventMainThread(EventModel evt);
	public void onEventBackgroundThread(EventModel evt);
	public void registEventBus();
	public void unRegistEventBus();
}
