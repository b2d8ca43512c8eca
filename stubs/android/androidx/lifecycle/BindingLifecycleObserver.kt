// Stand-in for the hi-dhl Binding library's androidx.lifecycle.BindingLifecycleObserver (that
// library is not served here): the lifecycle observer com.hi.dhl.binding.LifecycleObserver extends.
package androidx.lifecycle

open class BindingLifecycleObserver : DefaultLifecycleObserver
