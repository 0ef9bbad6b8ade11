/* Stand-in for the billing SDK's native library megjb: empty, it only lets CmgameApplication load it. */
