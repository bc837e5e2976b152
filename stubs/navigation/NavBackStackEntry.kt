// Navigation's NavBackStackEntry under the name navigation.NavBackStackEntry that the lowered
// route table casts to; the stand-in's entry class F1.l_2 is one.
package navigation

interface NavBackStackEntry
