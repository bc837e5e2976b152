// Stand-in for the Compose runtime's SaveableStateHolder, renamed u0.g_2 (what NavHost hands to each
// entry's owners provider); the stand-in keeps no saved state, so it has nothing to hold.
package u0

interface g_2
