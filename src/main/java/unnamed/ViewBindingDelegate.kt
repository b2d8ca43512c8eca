package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.LifecycleObserver
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * View binding as a property delegate, inflated on first read through the binding class's static
 * inflate(LayoutInflater):
 * - for an activity, the binding becomes its content view (at the latest when the activity is
 *   created) and is dropped when the activity is destroyed;
 * - for a fragment (dialog fragments too), it is inflated with the fragment's layoutInflater and
 *   dropped when the fragment's view is destroyed;
 * - for a view group host, given a LayoutInflater, its root is added to the host.
 */
class ViewBindingDelegate<T : ViewBinding> private constructor(
    private val bindingClass: Class<T>,
    private val activity: ComponentActivity?,
    private val fragment: Fragment?,
    private val inflater: LayoutInflater?
) : ReadOnlyProperty<Any, T> {

    constructor(bindingClass: Class<T>, activity: ComponentActivity) : this(bindingClass, activity, null, null)
    constructor(bindingClass: Class<T>, fragment: Fragment) : this(bindingClass, null, fragment, null)
    constructor(bindingClass: Class<T>, inflater: LayoutInflater) : this(bindingClass, null, null, inflater)

    private var binding: T? = null

    init {
        // On create the binding is inflated and set as content view even if never read; on destroy
        // it is dropped.
        activity?.lifecycle?.let { lifecycle ->
            lifecycle.addObserver(LifecycleObserver(lifecycle, { binding = null }, { value(activity) }))
        }
        // A fragment outlives its views, so the binding is cleared on each view lifecycle's
        // destroy, and the next read inflates a new one.
        fragment?.lifecycle?.let { lifecycle ->
            lifecycle.addObserver(LifecycleObserver(lifecycle, createCallback = {
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
                    val viewLifecycle = owner?.lifecycle ?: return@observe
                    viewLifecycle.addObserver(LifecycleObserver(viewLifecycle, { binding = null }))
                }
            }))
        }
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): T = value(thisRef)

    private fun value(thisRef: Any): T {
        binding?.let { return it }
        // The explicit inflater wins, then the activity, then the fragment; each constructor sets
        // one of the three, so the !! holds.
        val layoutInflater = inflater ?: activity?.layoutInflater ?: fragment!!.layoutInflater
        @Suppress("UNCHECKED_CAST")
        val inflated = bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T
        binding = inflated
        when {
            activity != null -> activity.setContentView(inflated.root)
            // With an inflater, the property's owner must be a ViewGroup or this cast throws.
            inflater != null -> (thisRef as ViewGroup).addView(inflated.root)
        }
        return inflated
    }
}

// The same delegate under the names the screens use.
typealias ActivityBindingDelegate<T> = ViewBindingDelegate<T>
typealias ActivityViewBindingProperty<T> = ViewBindingDelegate<T>
typealias ViewBindingProperty<T> = ViewBindingDelegate<T>
typealias FragmentBindingDelegate<T> = ViewBindingDelegate<T>
typealias FragmentViewBindingDelegate<T> = ViewBindingDelegate<T>

inline fun <reified T : ViewBinding> ComponentActivity.viewBinding() = ViewBindingDelegate(T::class.java, this)
