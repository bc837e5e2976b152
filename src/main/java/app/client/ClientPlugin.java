/*
 * Joins L5.c_2 with ClientEngine, declaring no members of its own.
 */
package app.client;

public interface ClientPlugin extends L5.c_2, ClientEngine {

}
