// Stand-in for the Fragmentation library's ISupportActivity, which no registry serves; nothing calls a member.
package me.yokeyword.fragmentation;

/**
 * The library's interface declares members such as getSupportDelegate; none exist here.
 */
public interface ISupportActivity {
}
