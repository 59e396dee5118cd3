// Stand-in for the game client's API: serves a settings interface from the values set by key, else its defaults.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class ConfigManager
{
	private final Map<String, String> values = new HashMap<>();

	/**
	 * Values are keyed by keyName alone, with no group, unlike RuneLite's setConfiguration, which
	 * also takes a group name.
	 */
	public void setConfiguration(String keyName, String value)
	{
		values.put(keyName, value);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public <T extends Config> T getConfig(Class<T> type)
	{
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
		{
			String value = values.get(method.getAnnotation(ConfigItem.class).keyName());
			Class<?> returnType = method.getReturnType();
			if (value == null)
			{
				return InvocationHandler.invokeDefault(proxy, method, args);
			}
			if (returnType.isEnum())
			{
				return Enum.valueOf((Class) returnType, value);
			}
			if (returnType == boolean.class)
			{
				return Boolean.parseBoolean(value);
			}
			return returnType == int.class ? Integer.valueOf(value) : value;
		});
	}
}
