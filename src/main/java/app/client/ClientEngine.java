/*
 * Exposes an engine configuration, dispatcher, cache and an installRequest handle.
 */
package app.client;

import L5.x_2;

import O5.B_2;

public interface ClientEngine extends L5.k_2, x_2 {

	public B_2 getEngineConfig();

	public g6.e_2 getDispatcher();

	public ClientHandle installRequest();

	public k6.b_2 getCache();
}
