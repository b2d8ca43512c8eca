package unnamed

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class ViewBindingHolder(
    fragment: Fragment
) {
    
    /**
     * ViewBinding 做垃圾回收处理
     */
    private fun clearBinding() {
        binding = null
    }
    
    var binding: ViewBinding? = null

    init {
        // Each new view lifecycle registers a clear on destroy, so a binding never outlives its
        // view.
        fragment.lifecycle.addCallback {
            fragment.viewLifecycleOwnerLiveData.observe(fragment) {
                it.lifecycle.addDestroyCallback {
                    clearBinding()
                }
            }
        }
    }
}
