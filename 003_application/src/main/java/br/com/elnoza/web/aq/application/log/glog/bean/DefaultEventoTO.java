/*
 * Extends EventoTO with a reflective copy constructor, a checked way to append fixed-width entries
 * to the parameter collection, and a toString that lists each instance field.
 */
package br.com.elnoza.web.aq.application.log.glog.bean;

import br.com.elnoza.glog.interfaceusuario.EventoTO;
import br.com.elnoza.web.aq.application.util.CollectionUtils;
import br.com.elnoza.web.aq.application.util.GeneratorUtils;
import br.com.elnoza.web.aq.application.util.ObjectUtils;
import br.com.elnoza.web.aq.application.util.ReflectionUtils;
import br.com.elnoza.web.aq.application.util.StringUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class DefaultEventoTO extends EventoTO {

	public DefaultEventoTO(){}

	public DefaultEventoTO(EventoTO ev){
		// Copies each non-final, non-static field that ReflectionUtils.getFields returns from ev
		// into this object; a field that cannot be read or written is skipped silently and keeps
		// its default.
		for(Field f : ReflectionUtils.getFields(this)){
			if(!Modifier.isFinal(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())){
				f.setAccessible(true);
				try {
					f.set(this, f.get(ev));
				} catch (Exception ignore) {
				}
			}
		}
	}

	@Override
	public void setExcecaoGerada(Throwable excecaoGerada) {
		super.setExcecaoGerada(excecaoGerada);
	}

	@Override
	public void setAreaDump(String areaDump) {
		super.setAreaDump(areaDump);
	}

	/**
	 * Sizes above 120 throw before anything changes; otherwise the parameter is right-padded with
	 * spaces to size and appended, so "AB" with size 5 adds "AB   ".
	 */
	public void addCollectionParameter(String parameter, int size){
		if(size>120){
			throw new RuntimeException("O tamanho do parametro do GLog está maior do que o permitido (Max permitido: 120): Atual: " + size);
		}
		String[] colecaoParametros = getColecaoParametros();
		colecaoParametros = CollectionUtils.joinToArray(colecaoParametros, new String[]{StringUtils.rpad(parameter, size, ' ')});
		setColecaoParametros(colecaoParametros);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("DefaultEventoTO@").append(GeneratorUtils.getUniqueIdInHex(this)).append("{");
		for(Field f : ReflectionUtils.getFields(this)){
			if(!Modifier.isFinal(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())){
				f.setAccessible(true);
				try {
					// A null field value is shown as the text null; a field that cannot be read
					// prints its stack trace and is left out.
					String value = ObjectUtils.coalesce(StringUtils.toString(f.get(this)), "null");
					sb.append(f.getName()).append(": ").append(value).append("\n, ");
				} catch (Exception ignore) {
					ignore.printStackTrace();
				}
			}
		}
		// Drops the trailing ", " after the last field, so the output ends with a line break and
		// then the closing brace.
		sb.setLength(sb.length()-2);
		sb.append("}");
		return sb.toString();
	}

}
