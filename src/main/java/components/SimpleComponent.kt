/*
 * Pairs one Dependency with a content value, immutably and with no behaviour.
 */
package components

import androidx.emoji2.text.t_2
import deps.Dependency

class SimpleComponent(val dependency: Dependency, val content: t_2)
