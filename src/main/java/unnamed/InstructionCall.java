/*
 * An Element for a named instruction applied to a list of argument elements; its value is its text
 * form.
 */
package unnamed;

import java.util.List;

public final class InstructionCall extends Element {
  public final String name;
  public final List<Element<?>> arguments;

  public InstructionCall(String name, List<Element<?>> arguments) {
    // The name is passed through checkNotNull before it is stored; the arguments list is stored
    // without any check.
    ValueHelpers.checkNotNull(name, "Instruction name must be a string.");
    this.name = name;
    this.arguments = arguments;
  }

  @Override
  public final Object getValue() {
    return toString();
  }

  @Override
  public final String toString() {
    String instructionName = this.name;
    String instructionArgs = arguments.toString();
    // The builder capacity is the name length, plus 3 for the "*" and ": " markers, plus the
    // length of the argument text. For example, the name "add" (3) with the argument text "[1, 2]"
    // (6) gives 12.
    return StringHelpers.concat(new StringBuilder(String.valueOf(instructionName).length() + 3 + String.valueOf(instructionArgs).length()), "*", instructionName, ": ", instructionArgs);
  }
}
