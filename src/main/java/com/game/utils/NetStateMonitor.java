/*
 * Watches system connectivity broadcasts and passes the resulting network and Wi-Fi states to
 * listeners that this monitor holds only weakly. register ties a new receiver back to this
 * monitor, and that receiver works out both states under a lock on the class before calling
 * dispatchNetState. Dispatch walks a copy of the listener list. Each live listener first gets
 * onNetStateChanged, and those that also implement WifiStateListener then get onWifiStateChanged.
 */
package com.game.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NetStateMonitor
{
	
	/**
	 * Cleared references are not removed here; they stay in the list and dispatch skips them.
	 */
	private List<WeakReference<NetStateListener>> listeners = new ArrayList<WeakReference<NetStateListener>>();
	
	/**
	 * Listeners are held weakly, so one that is no longer referenced elsewhere stops hearing.
	 */
	public void addListener(NetStateListener listener)
	{
		listeners.add(new WeakReference<NetStateListener>(listener));
	}
	
	/**
	 * Registers a receiver for CONNECTIVITY_ACTION that dispatches to this monitor's listeners.
	 */
	public void register(Context context)
	{
		NetBroadcastReceiver receiver = new NetBroadcastReceiver();
		receiver.monitor = this;
		// Each call registers a new receiver, and all of them dispatch to this same monitor.
		context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}
	
	private void dispatchNetState(boolean netStateIs, boolean wifiStateIs) {
		
		// Iterating a copy lets a listener call addListener from its callback without upsetting
		// the loop.
		List<WeakReference<NetStateListener>> snapshot = new ArrayList<WeakReference<NetStateListener>>();
		snapshot.addAll(listeners);
		for (WeakReference<NetStateListener> weakReference : snapshot)
		{
			if (weakReference == null)
			{
				continue;
			}
			NetStateListener listener = weakReference.get();
			if (listener == null)
			{
				continue;
			}
			listener.onNetStateChanged(netStateIs);
			// A WifiStateListener gets the Wi-Fi state after the network state for the same
			// broadcast.
			if (listener instanceof WifiStateListener)
			{
				((WifiStateListener) listener).onWifiStateChanged(wifiStateIs);
			}
		}
		snapshot.clear();
	}
	
	public class NetBroadcastReceiver extends BroadcastReceiver
	{
		
		NetStateMonitor monitor;
		
		@Override
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
			
			// The lock is on the class object, so broadcasts for every monitor instance are
			// handled one at a time.
			synchronized (NetStateMonitor.class)
			{
				if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action))
				{
					NetworkInfo netinfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
					boolean netStateIs = false;
					if (netinfo != null) {
						netStateIs = netinfo.isConnected();
					}else {
						netStateIs = NetworkUtils.isNetworkAvailable( context);
					}
					
					// The Wi-Fi state always comes from a fresh query of the active network, never
					// from the intent.
					boolean wifiStateIs = NetworkUtils.isWifiConnected( context);
					monitor.dispatchNetState(netStateIs, wifiStateIs);
				}
			}
		}
		
	}
	
	public interface NetStateListener
	{
		public void onNetStateChanged(boolean isOn);
	}
	
	public interface WifiStateListener extends NetStateListener
	{
		public void onWifiStateChanged(boolean isOn);
	}
}
