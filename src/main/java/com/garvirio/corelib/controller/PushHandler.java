/*
 * Abstract base whose subclasses implement both push hooks, handlePushblock and handlePush.
 */
package com.garvirio.corelib.controller;

public abstract class PushHandler {

	public abstract void handlePushblock();
	public abstract void handlePush();
}
