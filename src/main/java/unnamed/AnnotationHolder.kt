package unnamed

import java.lang.annotation.Annotation

/**
 * Implementers return an empty list, never null, when nothing is present.
 */
interface AnnotationHolder {

	/**
	 * Annotations present on this element.
	 *
	 * @return read-only list of annotations, never `null`
	 */
	val annotations: List<Annotation>
}
