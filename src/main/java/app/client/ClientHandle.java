/*
 * Marker interface adding nothing to O_2, returned by installRequest.
 */
package app.client;

import L5.O_2;

public interface ClientHandle extends O_2 {

}
