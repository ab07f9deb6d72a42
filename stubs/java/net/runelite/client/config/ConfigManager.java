// Stand-in for the RuneLite client's ConfigManager (the real client is not served by any registry).
package net.runelite.client.config;

import host.World;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/** Holds config values as strings under "group.key"; the host binds one instance. */
public class ConfigManager
{
	private final Map<String, String> values = new HashMap<>();

	public void setConfiguration(String group, String key, String value)
	{
		values.put(group + "." + key, value);
	}

	/**
	 * A proxy answering each @ConfigItem method with the value set under its group and key,
	 * converted to the method's return type, else with the interface's default method.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getConfig(Class<T> type)
	{
		ConfigGroup group = type.getAnnotation(ConfigGroup.class);
		InvocationHandler handler = (proxy, method, args) ->
		{
			if (method.getDeclaringClass() == Object.class)
			{
				switch (method.getName())
				{
					case "equals":
						return proxy == args[0];
					case "hashCode":
						return System.identityHashCode(proxy);
					default:
						return type.getSimpleName() + " proxy";
				}
			}
			ConfigItem item = method.getAnnotation(ConfigItem.class);
			String value = item == null || group == null ? null : values.get(group.value() + "." + item.keyName());
			if (value != null)
			{
				return convert(value, method.getReturnType());
			}
			if (method.isDefault())
			{
				return InvocationHandler.invokeDefault(proxy, method, args);
			}
			return zero(method.getReturnType());
		};
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
	}

	/** Reads an RS-profile value from the world ("group.key"); null when unset. */
	@SuppressWarnings("unchecked")
	public <T> T getRSProfileConfiguration(String group, String key, Class<T> type)
	{
		String value = World.profile.get(group + "." + key);
		return value == null ? null : (T) convert(value, type);
	}

	private static Object convert(String value, Class<?> type)
	{
		if (type == String.class)
		{
			return value;
		}
		if (type == boolean.class || type == Boolean.class)
		{
			return Boolean.parseBoolean(value.trim());
		}
		if (type == int.class || type == Integer.class)
		{
			return Integer.parseInt(value.trim());
		}
		if (type == double.class || type == Double.class)
		{
			return Double.parseDouble(value.trim());
		}
		if (type.isEnum())
		{
			return enumValue(type, value.trim());
		}
		// Only these types convert here. RuneLite's manager also reads types such as Color and
		// Duration, where this stub throws.
		throw new IllegalArgumentException("unsupported config type " + type.getName());
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object enumValue(Class<?> type, String name)
	{
		return Enum.valueOf((Class) type, name);
	}

	private static Object zero(Class<?> type)
	{
		if (type == boolean.class)
		{
			return false;
		}
		if (type == int.class)
		{
			return 0;
		}
		if (type == double.class)
		{
			return 0.0;
		}
		return null;
	}
}
