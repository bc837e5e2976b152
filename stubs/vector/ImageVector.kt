// Compose's ImageVector under the name some lowered callers import (vector.ImageVector): the icons of K0 (K0.e_2).
package vector

typealias ImageVector = K0.e_2
