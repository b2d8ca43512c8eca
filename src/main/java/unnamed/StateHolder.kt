package unnamed

class StateHolder(@JvmField val delegate: StateData)
