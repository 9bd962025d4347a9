/*
 * Groups four ValueSources, a part, a binding and a content value in one immutable holder that
 * adds no behaviour.
 */
package components

import androidx.emoji2.text.t_2
import sources.ValueSource

class CompositeComponent(
    val first: ValueSource,
    val second: ValueSource,
    val third: ValueSource,
    val fourth: ValueSource,
    val part: ComponentPart,
    val binding: ComponentBinding,
    val content: t_2,
)
